/*
 * Clears the menu's curve and step list and writes the menu row back through the database helper.
 * On success it broadcasts a curve-change action and finishes the activity, and the dialog is
 * dismissed either way.
 */
package com.android.haocai.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.android.haocai.database.HCDatabaseHelper;
import com.android.haocai.database.MenuDao;

import java.sql.SQLException;

class CurveStepSaveListener implements android.content.DialogInterface.OnClickListener
{

    CurveStepSaveListener(AddCurveStepActivity curveActivity)
    {
        this.curveActivity = curveActivity;
    }

    final AddCurveStepActivity curveActivity;

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The fields are cleared in memory before the update, so if the update throws, the
        // in-memory menu stays cleared while the stored row keeps its old curve.
        curveActivity.menuDao.setCurve(null);
        curveActivity.menuDao.getCurveStepList().clear();
        HCDatabaseHelper database = HCDatabaseHelper.getInstance(curveActivity);
        try
        {
            database.getDao(MenuDao.class).update(curveActivity.menuDao);
            curveActivity.sendBroadcast(new Intent("haocai.intent.action.CURVRCHANGE"));
            curveActivity.finish();
        }
        catch (SQLException e)
        {
            // On SQLException only the stack trace is printed, so no broadcast is sent and the
            // activity stays open.
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
