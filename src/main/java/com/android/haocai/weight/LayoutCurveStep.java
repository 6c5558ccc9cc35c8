/*
 * Shows one cooking-curve step as a card and edits it through dialogs. bindStep stores the step
 * and fills the title, action and ingredient texts. A tap on the action or ingredient text opens a
 * dialog with this card as its listener. The dialog's callback works on that same step object, and
 * showStep then redraws the card from it. The delete tap only passes the step to the listener,
 * which has to remove the card itself. bindStep has to come before any tap, since every path
 * dereferences step.
 */
package com.android.haocai.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.database.MenuCurveStepDao;
import com.android.haocai.database.MenuIngredientDao;
import com.android.haocai.utils.AppUtils;

import java.util.Collection;

/**
 * The card of one curve step: its number and time, its action (picked in a CookActionDialog), its
 * ingredient (edited in an IngredientEditDialog from the menu's ingredients), and a delete button
 * that hands the step to the OnStepChosenListener. Edits change the bound step in place.
 */
public class LayoutCurveStep extends LinearLayout implements View.OnClickListener, OnTextSelectedListener, OnEditSavedListener {
    /**
     * Kept by reference and handed to every IngredientEditDialog this card opens.
     */
    private final Collection<MenuIngredientDao> ingredients;
    private final TextView titleText;
    private final TextView actionText;
    private final TextView ingredientText;
    private MenuCurveStepDao step;
    private OnStepChosenListener deleteListener;

    public LayoutCurveStep(Context context, AttributeSet attrs, Collection<MenuIngredientDao> ingredients) {
        super(context, attrs);
        this.ingredients = ingredients;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_curve_step, this);
        titleText = (TextView) findViewById(R.id.step_title);
        actionText = (TextView) findViewById(R.id.step_action);
        ingredientText = (TextView) findViewById(R.id.step_ingredient);
        actionText.setOnClickListener(this);
        ingredientText.setOnClickListener(this);
        findViewById(R.id.step_delete).setOnClickListener(this);
    }

    public void bindStep(MenuCurveStepDao step) {
        this.step = step;
        showStep();
    }

    public void setOnStepDeleteListener(OnStepChosenListener listener) {
        deleteListener = listener;
    }

    private void showStep() {
        // The title resource takes two arguments: getStep() and the step's time as formatted by
        // AppUtils.formatDuration.
        titleText.setText(getContext().getString(R.string.curve_step_title, step.getStep(), AppUtils.formatDuration(step.getTime())));
        actionText.setText(step.getAction());
        // With no ingredient the text is cleared; otherwise the name and quantity are joined by
        // one space.
        ingredientText.setText(step.getIngredient() == null ? null : step.getIngredient() + " " + step.getQuantity());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.step_action: {
                CookActionDialog dialog = new CookActionDialog(getContext(), step.getAction());
                dialog.setListener(this);
                dialog.show();
            } break;
            case R.id.step_ingredient: {
                // The dialog gets the step itself, so a saved edit is already in the step when
                // onEditSaved asks for a redraw.
                IngredientEditDialog dialog = new IngredientEditDialog(getContext(), step, ingredients);
                dialog.setListener(this);
                dialog.show();
            } break;
            case R.id.step_delete: {
                // There is no null check here, so setOnStepDeleteListener must be called before
                // the delete button can be tapped.
                deleteListener.onStepChosen(step);
            } break;
        }
    }

    @Override
    public void onTextSelected(String text) {
        // The chosen action is written into the bound step itself, so anyone holding that step
        // sees the change.
        step.setAction(text);
        showStep();
    }

    @Override
    public void onEditSaved() {
        showStep();
    }
}
