package com.brisavan.base.component;

import com.brisavan.base.application.MyApplication;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Gives Restring the message tables the app keeps per language (MyApplication.msgHashMapEN, AR
 * and CH); a key missing from a table keeps the text of the app's resources.
 */
public class StringsLoader implements dev.b3nedikt.restring.StringsLoader {

    @Override
    public List<String> getLocales() {
        return Arrays.asList("en", "ar", "zh");
    }

    @Override
    public Map<String, CharSequence> getStrings(String locale) {
        Map<String, String> messages;
        if (locale.startsWith("ar")) {
            messages = MyApplication.msgHashMapAR;
        } else if (locale.startsWith("zh")) {
            messages = MyApplication.msgHashMapCH;
        } else {
            messages = MyApplication.msgHashMapEN;
        }
        // A read-only view, so messages added to the table later are served too.
        return Collections.<String, CharSequence>unmodifiableMap(messages);
    }
}
