/*
 * Appends each message to log.txt in local storage with a day-month and millisecond timestamp (no
 * year), and also sends it to the platform log under the tag "Logger".
 */
package com.daldefen.talkingbubblestwo.base.log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {
    public static void log(String string) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM HH:mm:ss.SSS");
        Date now = new Date();
        String strDate = sdf.format(now);

        FileHandle file = Gdx.files.local("log.txt");
        file.writeString(strDate + " " + string + "\n", true);
        Gdx.app.log("Logger", string);
    }
}
