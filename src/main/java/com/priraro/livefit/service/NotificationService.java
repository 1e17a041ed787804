/*
 * Listens for posted status-bar notifications, drops ones that match fixed per-app filters, and
 * forwards the title and text of the rest to CommandManager as a message-reminder command whose
 * number depends on the posting package. Which packages are forwarded comes from a bit mask read
 * through SPUtils on every notification, so a saved change applies to the next notification. A
 * single timestamp field, shared by most package cases, throttles sends. Removal only logs, and
 * the service asks to be restarted if the system stops it.
 */
package com.priraro.livefit.service;

import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.priraro.livefit.manager.CommandManager;
import com.priraro.livefit.util.SPUtils;

import timber.log.Timber;

public class NotificationService extends NotificationListenerService {

    /**
     * Time of the last throttled send, shared by every package case except com.android.incallui
     * and com.android.mms; it starts at 0, so the first notification passes the 100 ms check.
     */
    private long lastSendTimeInMillis;

    /**
     * Set in onCreate, which the service lifecycle runs before any notification callback.
     */
    private CommandManager mManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mManager = CommandManager.getInstance(this);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        if (notification == null) {
            Timber.i("Notification is null");
            return;
        }
        boolean isOnGoing = sbn.isOngoing();
        String packageName = sbn.getPackageName();
        String title = "", content = "";
        // Flags are compared for exact equality below, not bit-tested, so a notification carrying
        // 0x10 plus any other bit takes the general branch that reads title and text.
        int flag = notification.flags;
        Timber.i("flags:" + Integer.toHexString(flag));
        // Notifications from com.facebook.orca and com.whatsapp whose flags equal exactly 98 are
        // dropped.
        if ("com.facebook.orca".equals(packageName)) {
            if (flag == 98) {
                return;
            }
        } else if ("com.whatsapp".equals(packageName)) {
            if (flag == 98) {
                return;
            }
        }

        // An ongoing com.whatsapp notification with flags exactly 0x10 is dropped here.
        if (flag == 0x00000010 && "com.whatsapp".equals(packageName)) {
            if (isOnGoing) {
                return;
            }
        }
        if (notification.extras == null) {
            return;
        }
        // With flags exactly 0x10, only a non-ongoing com.whatsapp notification reads title and
        // text; for any other package they stay empty and the empty-content check returns.
        // Example: com.tencent.mm with flags 0x10 leaves content as "" and nothing is sent.
        if (flag != 0x00000010) {
            title = notification.extras.getString("android.title");
            CharSequence cs = notification.extras.getCharSequence("android.text");
            if (cs == null) {
                return;
            }
            content = cs.toString();
        } else if ("com.whatsapp".equals(packageName) && !isOnGoing) {
            title = notification.extras.getString("android.title");
            CharSequence cs = notification.extras.getCharSequence("android.text");
            if (cs == null) {
                return;
            }
            content = cs.toString();
        }

        // Every case below therefore has non-empty content, including com.android.incallui,
        // although that case sends an empty string in its place.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Ongoing com.facebook.orca notifications whose text matches either fixed phrase, ignoring
        // case, are dropped.
        if ("com.facebook.orca".equals(packageName) && isOnGoing) {
            if ("Start a conversation".equalsIgnoreCase(content)) {
                return;
            }
            if ("1 conversation".equalsIgnoreCase(content)) {
                return;
            }
        }

        Timber.i("id:" + sbn.getId() + "\tpackageName:" + packageName + "\ttitle:" + title + "\tcontent:" + content);

        // Bit mask of enabled apps, read fresh on each call; the default 0 means no case below
        // sends. Example: a stored 0x84 enables com.tencent.mm (0x4) and com.whatsapp (0x80) only.
        int selected = SPUtils.getInt(this, "APP_MSG_REMINDER_SELECTED_TYPE", 0);

        // In each throttled case this is compared with lastSendTimeInMillis: a send from any
        // package less than 100 ms earlier drops this one without updating the timestamp. Example:
        // notifications at 0, 50, 99 and 120 ms send at 0 and 120 only.
        long timeInMillis = System.currentTimeMillis();
        switch (packageName) {
            case "com.facebook.katana":
                /*Facebook*/
                if ((selected & 0x10) != 0) {
                    if (timeInMillis - lastSendTimeInMillis < 100) {
                        return;
                    }
                    // The first argument tells CommandManager which app the reminder is for; the
                    // timestamp is recorded only after the call returns.
                    mManager.sendMsgReminderCommand(5, title, content);
                    lastSendTimeInMillis = timeInMillis;
                }
                break;
            case "com.whatsapp":
                /*com.whatsapp*/
                if ((selected & 0x0080) != 0) {
                    if (timeInMillis - lastSendTimeInMillis < 100) {
                        return;
                    }
                    mManager.sendMsgReminderCommand(8, title, content);
                    lastSendTimeInMillis = timeInMillis;
                }
                break;
            case "com.tencent.mobileqq":
            // Both packages share bit 0x8 and command 4.
            case "com.tencent.qqlite":
                /*QQ(Mobile)*/
                if ((selected & 0x0008) != 0) {
                    if (timeInMillis - lastSendTimeInMillis < 100) {
                        return;
                    }
                    mManager.sendMsgReminderCommand(4, title, content);
                    lastSendTimeInMillis = timeInMillis;
                }
                break;
            case "com.tencent.mm":
                /*微信*/
                if ((selected & 0x0004) != 0) {
                    if (timeInMillis - lastSendTimeInMillis < 100) {
                        return;
                    }
                    mManager.sendMsgReminderCommand(3, title, content);
                    lastSendTimeInMillis = timeInMillis;
                }
                break;
            case "com.twitter.android":
                /*Twitter*/
                if ((selected & 0x0020) != 0) {
                    if (timeInMillis - lastSendTimeInMillis < 100) {
                        return;
                    }
                    mManager.sendMsgReminderCommand(7, title, content);
                    lastSendTimeInMillis = timeInMillis;
                }
                break;
            case "com.linkedin.android":
                /*LinkedIn*/
                if ((selected & 0x0040) != 0) {
                    if (timeInMillis - lastSendTimeInMillis < 100) {
                        return;
                    }
                    mManager.sendMsgReminderCommand(12, title, content);
                    lastSendTimeInMillis = timeInMillis;
                }
                break;
            case "com.skype.rover":
                /*Skype*/
                if ((selected & 0x0800) != 0) {
                    if (timeInMillis - lastSendTimeInMillis < 100) {
                        return;
                    }
                    mManager.sendMsgReminderCommand(6, title, content);
                    lastSendTimeInMillis = timeInMillis;
                }
                break;
            case "com.instagram.android":
                /*Instagram*/
                if ((selected & 0x0200) != 0) {
                    if (timeInMillis - lastSendTimeInMillis < 100) {
                        return;
                    }
                    mManager.sendMsgReminderCommand(9, title, content);
                    lastSendTimeInMillis = timeInMillis;
                }
                break;
            case "com.android.incallui":
                // Needs its bit 0x1 and flags exactly 2; it sends only the title, and neither
                // reads nor updates the throttle timestamp.
                if ((selected & 0x0001) != 0 && flag == 2) {
                    mManager.sendMsgReminderCommand(1, title, "");
                }
                break;
            case "com.android.mms":
                // Bypasses the throttle like the com.android.incallui case, so rapid
                // com.android.mms notifications are all forwarded.
                if ((selected & 0x0002) != 0) {
                    mManager.sendMsgReminderCommand(2, title, content);
                }
                break;
            case "com.snapchat.android":
                if ((selected & 0x0400) != 0) {
                    if (timeInMillis - lastSendTimeInMillis < 100) {
                        return;
                    }
                    mManager.sendMsgReminderCommand(10, title, content);
                    lastSendTimeInMillis = timeInMillis;
                }
                break;
            case "jp.naver.line.android":
                if ((selected & 0x0100) != 0) {
                    if (timeInMillis - lastSendTimeInMillis < 100) {
                        return;
                    }
                    mManager.sendMsgReminderCommand(13, title, content);
                    lastSendTimeInMillis = timeInMillis;
                }
                break;
            // Last case; packages not listed in the switch are ignored.
            case "com.google.android.gm":
                if ((selected & 0x1000) != 0) {
                    if (timeInMillis - lastSendTimeInMillis < 100) {
                        return;
                    }
                    mManager.sendMsgReminderCommand(16, title, content);
                    lastSendTimeInMillis = timeInMillis;
                }
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        // Removal triggers no command; a null notification is only logged.
        Notification notification = sbn.getNotification();
        if (notification == null) {
            Timber.e("Notification is null");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent and
        // arguments are not used.
        return START_STICKY;
    }
}
