/*
 * Inflates its layout into itself, finds the two EditTexts and the delete button, and sends the
 * button's clicks to one delete listener. bindIngredient fills the fields from a model, and
 * getName and getQuantity read back whatever the user has typed since.
 */
package com.android.haocai.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.haocai.R;
import com.android.haocai.model.IngredientModel;

/**
 * One editable ingredient row: name, quantity and, in edit mode, a delete button.
 */
public class LayoutAddIngredients extends LinearLayout implements View.OnClickListener {

    /** Told when the row's delete button is tapped. */
    public interface OnIngredientsDeleteListener {
        void onDelete();
    }

    private EditText nameEdit;
    private EditText quantityEdit;
    private Button deleteButton;
    private OnIngredientsDeleteListener listener;

    public LayoutAddIngredients(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated views as children of this layout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_add_ingredients, this);
        nameEdit = (EditText) findViewById(R.id.ingredient_name);
        quantityEdit = (EditText) findViewById(R.id.ingredient_quantity);
        deleteButton = (Button) findViewById(R.id.ingredient_delete);
        deleteButton.setOnClickListener(this);
    }

    public void setOnDelListener(OnIngredientsDeleteListener listener) {
        this.listener = listener;
    }

    public void setEditMode(boolean editing) {
        // The button is set to GONE rather than INVISIBLE, so when hidden it takes no space in the
        // row.
        deleteButton.setVisibility(editing ? VISIBLE : GONE);
    }

    public void bindIngredient(IngredientModel ingredient) {
        nameEdit.setText(ingredient.getName());
        quantityEdit.setText(ingredient.getQuantity());
    }

    public String getName() {
        return nameEdit.getText().toString();
    }

    public String getQuantity() {
        return quantityEdit.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Only the delete button is registered, so every click here is a delete; removing the row
        // is left to the listener.
        listener.onDelete();
    }
}
