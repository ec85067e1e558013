package com.velridor.hsh;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class AvatarHandler extends Handler {
    final QQConnection connection;

    AvatarHandler(QQConnection connection) {
        this.connection = connection;
    }

    /**
     * what 2 shows the text in obj and refreshes the login button; what 1 expects a Bitmap in obj.
     * Other codes are ignored.
     */
    @Override
    public final void handleMessage(Message message) {
        if (message.what == 2) {
            this.connection.statusText.setVisibility(View.VISIBLE);
            this.connection.statusText.setText(message.obj.toString());
            this.connection.updateLoginButton();
        } else if (message.what == 1) {
            Bitmap bitmap = (Bitmap) message.obj;
            this.connection.avatarView.setImageBitmap(bitmap);
            this.connection.avatarView.setVisibility(View.VISIBLE);
        }

    }
}
