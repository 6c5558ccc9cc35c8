/*
 * ORMLite entity for the menu table and parent of three child tables. Curve steps, ingredients and
 * ready-work steps point back to it through their foreign menu fields and are read through the
 * eager collections here. Loading a MenuDao therefore also queries all three child tables. Adding
 * children through these collections is how their menu field gets set. The curve itself is kept as
 * one JSON text column, beside the separate step rows.
 */
package com.android.haocai.database;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A menu draft kept on the device until it is published: its title, cover, introduction and
 * curve, with its ingredients, ready-work steps and curve steps as child rows.
 */
@DatabaseTable(tableName = "menu")
public class MenuDao {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String title;

    /** Milliseconds since the epoch */
    @DatabaseField
    private long created_at;

    /** Local path of the cover photo */
    @DatabaseField
    private String pic;

    @DatabaseField
    private String description;

    /** JSON text of a list of CurveModel */
    @DatabaseField
    private String curve;

    /**
     * eager means the children are fetched with the parent. For a MenuDao made with new, and not
     * loaded or refreshed through a DAO, these collections are null.
     */
    @ForeignCollectionField(eager = true)
    private ForeignCollection<MenuCurveStepDao> curveStepList;

    @ForeignCollectionField(eager = true)
    private ForeignCollection<MenuIngredientDao> ingredientList;

    @ForeignCollectionField(eager = true)
    private ForeignCollection<MenuReadyWorkDao> readyWorkList;

    /**
     * The generated id, 0 until the draft is inserted.
     */
    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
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

    /**
     * Returns the raw JSON text. Callers parse it themselves.
     */
    public String getCurve() {
        return curve;
    }

    public void setCurve(String curve) {
        this.curve = curve;
    }

    public ForeignCollection<MenuCurveStepDao> getCurveStepList() {
        return curveStepList;
    }

    public ForeignCollection<MenuIngredientDao> getIngredientList() {
        return ingredientList;
    }

    public ForeignCollection<MenuReadyWorkDao> getReadyWorkList() {
        return readyWorkList;
    }
}
