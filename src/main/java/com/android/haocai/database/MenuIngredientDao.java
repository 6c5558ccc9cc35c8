/*
 * ORMLite row of menu_ingredient, tied to its draft by the foreign menu field and read through
 * MenuDao's eager ingredientList. Name and quantity are free text.
 */
package com.android.haocai.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An ingredient of a menu draft: name and quantity.
 */
@DatabaseTable(tableName = "menu_ingredient")
public class MenuIngredientDao {

    @DatabaseField(generatedId = true)
    private int id;

    /**
     * There is no accessor; the menu is filled when the row is added through
     * MenuDao.getIngredientList.
     */
    @DatabaseField(foreign = true)
    private MenuDao menu;

    @DatabaseField
    private String name;

    @DatabaseField
    private String quantity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
