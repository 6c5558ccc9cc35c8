package com.android.haocai.activity;

/**
 * The basket's edit icon: does what the "edit" text does.
 */
class IngredientsSecondClickListener extends IngredientsClickListener {

    IngredientsSecondClickListener(IngredientsActivity ingredientsActivity) {
        super(ingredientsActivity);
    }
}
