/*
 * Callback interface that receives one MenuCurveStepDao step.
 */
package com.android.haocai.weight;

import com.android.haocai.database.MenuCurveStepDao;

public interface OnStepChosenListener {
    void onStepChosen(MenuCurveStepDao step);
}
