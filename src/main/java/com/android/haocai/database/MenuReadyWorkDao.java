/*
 * ORMLite row of menu_ready_work holding one preparation step of a draft. It links to MenuDao by
 * the foreign menu field and loads in its eager readyWorkList.
 */
package com.android.haocai.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A ready-work step of a menu draft: its position, photo (local path) and description.
 */
@DatabaseTable(tableName = "menu_ready_work")
public class MenuReadyWorkDao {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(foreign = true)
    private MenuDao menu;

    /**
     * The foreign collection declares no ordering, so readers sort by orderNum when the step order
     * matters.
     */
    @DatabaseField
    private int orderNum;

    @DatabaseField
    private String pic;

    @DatabaseField
    private String description;

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
