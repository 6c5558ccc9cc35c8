/*
 * Edits the ingredient name and quantity of one recipe step. The constructor fills a list with the
 * given ingredients and prefills both fields from the step. Tapping a list row, handled by
 * IngredientItemClickListener, copies that ingredient into the fields. Confirm writes both fields
 * back into the same step object, notifies the listener and closes; cancel closes and leaves the
 * step untouched.
 */
package com.android.haocai.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.android.haocai.R;
import com.android.haocai.adapter.IngredientAdapter;
import com.android.haocai.database.MenuCurveStepDao;
import com.android.haocai.database.MenuIngredientDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IngredientEditDialog extends Dialog implements View.OnClickListener {
    /**
     * The two edit fields are package-private so IngredientItemClickListener can fill them.
     */
    EditText nameEdit;
    EditText quantityEdit;
    private Button cancelButton;
    private Button confirmButton;
    private ListView listView;

    private OnEditSavedListener listener;
    public void setListener(OnEditSavedListener listener) {
        this.listener = listener;
    }

    private MenuCurveStepDao step;
    public IngredientEditDialog(Context context, MenuCurveStepDao step, Collection<MenuIngredientDao> ingredients) {
        super(context, R.style.NoTitleDialog);
        setContentView(R.layout.dialog_edit_ingredient);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        this.cancelButton = (Button) findViewById(R.id.cook_action_cancel);
        this.confirmButton = (Button) findViewById(R.id.cook_action_confirm);
        this.nameEdit = (EditText) findViewById(R.id.ingredient_name);
        this.quantityEdit = (EditText) findViewById(R.id.ingredient_quantity);
        this.listView = (ListView) findViewById(R.id.ingredient_list);
        // The collection is copied into a list because the adapter is built from a List.
        List<MenuIngredientDao> ingredientList= new ArrayList<MenuIngredientDao>();
        for (MenuIngredientDao i : ingredients) {
            ingredientList.add(i);
        }
        this.listView.setAdapter(new IngredientAdapter(ingredientList));
        this.cancelButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.step = step;
        this.nameEdit.setText(step.getIngredient());
        this.quantityEdit.setText(step.getQuantity());
        this.listView.setOnItemClickListener(new IngredientItemClickListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cook_action_confirm: {
                // The step is changed in place, so the caller sees the new values once onEditSaved
                // runs; a listener must be set before confirm.
                step.setIngredient(this.nameEdit.getText().toString());
                step.setQuantity(this.quantityEdit.getText().toString());
                listener.onEditSaved();
                dismiss();
            } break;
            case R.id.cook_action_cancel: {
                dismiss();
            } break;
        }
    }
}
