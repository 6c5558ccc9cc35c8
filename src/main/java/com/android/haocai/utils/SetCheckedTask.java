/*
 * Runnable that applies a checked state, fixed at construction, to a CheckButton when it runs.
 */
package com.android.haocai.utils;

/**
 * 设置CheckButton选中状态的Runnable
 */
class SetCheckedTask implements Runnable {
    final CheckButton button;
    final boolean checked;

    SetCheckedTask(CheckButton button, boolean checked) {
        this.button = button;
        this.checked = checked;
    }

    @Override
    public void run() {
        button.setChecked(checked);
    }
}
