/*
 * Carries no state of its own: every tap calls IngredientsActivity.toggleView. A subclass reuses
 * this onClick for the edit icon.
 */
package com.android.haocai.activity;

import android.view.View;

/**
 * The basket's "edit" text: switches between the list by menu and the flat list.
 */
class IngredientsClickListener implements View.OnClickListener {

    final IngredientsActivity ingredientsActivity;

    IngredientsClickListener(IngredientsActivity ingredientsActivity) {
        this.ingredientsActivity = ingredientsActivity;
    }

    @Override
    public void onClick(View v) {
        ingredientsActivity.toggleView();
    }
}
