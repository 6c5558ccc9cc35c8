/*
 * Adds nothing: the inherited onClick calls toggleView exactly as the text's listener does.
 */
package com.android.haocai.activity;

/**
 * The basket's edit icon: does what the "edit" text does.
 */
class IngredientsEditIconClickListener extends IngredientsClickListener {

    IngredientsEditIconClickListener(IngredientsActivity ingredientsActivity) {
        super(ingredientsActivity);
    }
}
