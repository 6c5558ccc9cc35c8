/*
 * ORMLite entity for the ingredient table. Each row copies one ingredient's name and quantity
 * together with its menu's mid and menuName, so the basket can list rows without joining another
 * table. The is_delete column holds the bought mark.
 */
package com.android.haocai.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A row of the shopping basket: an ingredient of a published menu, with the menu's id and title
 * and whether it is marked as bought.
 */
@DatabaseTable(tableName = "ingredient")
public class IngredientDao {

    /**
     * Assigned by the database on insert. It has no accessor here.
     */
    @DatabaseField(generatedId = true)
    private int id;

    /**
     * A plain int column, not a foreign field, so ORMLite ties it to no other table.
     */
    @DatabaseField
    private int mid;

    @DatabaseField
    private String menuName;

    @DatabaseField
    private String name;

    @DatabaseField
    private String quantity;

    /** 1 when marked, else 0 */
    @DatabaseField(columnName = "is_delete")
    private int delete;

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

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

    /**
     * Returns the is_delete column. Queries built by column name must use is_delete, not delete.
     */
    public int getDelete() {
        return delete;
    }

    public void setDelete(int delete) {
        this.delete = delete;
    }
}
