/*
 * ORMLite entity for menu_curve_step. Each row belongs to one MenuDao through the foreign menu
 * field and is loaded eagerly into that draft's curveStepList. A row records the step number and
 * time offset, the curve value, and the action, ingredient and quantity noted at that moment.
 */
package com.android.haocai.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A marked step of a draft's cooking curve: its number, time, temperature, action and the
 * ingredient added then.
 */
@DatabaseTable(tableName = "menu_curve_step")
public class MenuCurveStepDao {

    @DatabaseField(generatedId = true)
    private int id;

    /**
     * Stored as the parent's id column. There is no setter here, so a row gets its menu when it is
     * added through MenuDao's curveStepList.
     */
    @DatabaseField(foreign = true)
    private MenuDao menu;

    @DatabaseField
    private int step;

    /** Seconds from the start of the curve */
    @DatabaseField
    private int time;

    @DatabaseField
    private int curve;

    @DatabaseField
    private String action;

    @DatabaseField
    private String ingredient;

    @DatabaseField
    private String quantity;

    /**
     * The generated id, which stays 0 until the row is inserted.
     */
    public int getId() {
        return id;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    /**
     * Example: a step marked two minutes into the curve has time 120.
     */
    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getCurve() {
        return curve;
    }

    public void setCurve(int curve) {
        this.curve = curve;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getIngredient() {
        return ingredient;
    }

    public void setIngredient(String ingredient) {
        this.ingredient = ingredient;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
