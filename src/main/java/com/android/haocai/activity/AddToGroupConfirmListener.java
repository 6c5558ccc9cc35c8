/*
 * Confirms the add-to-group dialog by reading the group name from the owning activity's input and
 * either showing an empty-input toast or passing the text to addGroup.
 */
package com.android.haocai.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.android.haocai.R;
import com.android.haocai.utils.ToastUtils;

class AddToGroupConfirmListener implements android.content.DialogInterface.OnClickListener
{

    AddToGroupConfirmListener(AddToGroupActivity groupActivity)
    {
        this.groupActivity = groupActivity;
    }

    final AddToGroupActivity groupActivity;

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Null or zero-length text counts as empty, but a name of only spaces does not and still
        // reaches addGroup.
        if (TextUtils.isEmpty(groupActivity.groupNameInput.getText()))
        {
            ToastUtils.showToast(groupActivity, R.string.groupname_empty_input);
            return;
        } else
        {
            groupActivity.addGroup(groupActivity.groupNameInput.getText().toString());
            return;
        }
    }
}
