/*
 * Copies locale lists between Configuration objects and converts them to and from the androidx
 * LocaleListCompat type, always by round-tripping through a language-tag string.
 */
package app.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

public abstract class LocaleCompat {
    public static void syncLocales(Configuration baseConfig,Configuration configChange,Configuration override) {
        LocaleList current = baseConfig.getLocales();
        LocaleList update = configChange.getLocales();
        // override is written only when update and current are not equal; otherwise it is
        // left untouched.
        if (!update.equals(current)) {
            override.setLocales(update);
            // The legacy single locale field is copied alongside the list so both views of the
            // override stay consistent.
            override.locale = configChange.locale;
        }
    }
    /**
     * Builds the compat list from the configuration's tags, so tag order and priority are
     * preserved.
     */
    public static LocaleListCompat getLocaleTags(Configuration config) {
        return LocaleListCompat.forLanguageTags(config.getLocales().toLanguageTags());
    }
    /**
     * Changes the process-wide default LocaleList, not just one configuration.
     */
    public static void setDefaultLocales(LocaleListCompat locales) {
        LocaleList.setDefault(LocaleList.forLanguageTags(locales.toLanguageTags()));
    }
    public static void applyLocales(Configuration target, LocaleListCompat appLocales) {
        target.setLocales(LocaleList.forLanguageTags(appLocales.toLanguageTags()));
    }
}
