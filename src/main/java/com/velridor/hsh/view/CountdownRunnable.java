/*
 * Drives the get-code button countdown on Register, rescheduling itself once a second until it
 * reaches zero and then restoring the button.
 */
package com.velridor.hsh.view;

final class CountdownRunnable implements Runnable {
    final Register register;

    int countdown;

    CountdownRunnable(Register register) {
        this.register = register;
        this.countdown = register.countdownSeconds;
    }

    @Override
    public void run() {
        register.getCodeButton.setText("倒计" + countdown + "秒");
        // With countdownSeconds at 60, the label runs from 60 down to 0. The counter then resets,
        // so the next start counts from 60 again.
        if (countdown == 0) {
            register.handler.removeCallbacks(register.countdownRunnable);
            register.getCodeButton.setEnabled(true);
            register.getCodeButton.setText("获取验证码");
            countdown = register.countdownSeconds;
        } else {
            register.handler.postDelayed(register.countdownRunnable, 1000);
            countdown--;
        }
    }
}
