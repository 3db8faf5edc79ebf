/*
 * Each constant pairs a Language.yml key with its default text, which LanguageFile writes when the
 * key is missing.
 */
package simple.brainsynder.utils;

/**
 * The messages of Language.yml with their defaults; NO_TEAM fills in %team%.
 */
public enum Language {
    NOPERMISSION("No-Permission", "&cYou do not have permission to do this."),
    MISSINGPLAYER("Player-Not-Found", "&cThat player is not online."),
    /**
     * LanguageFile.getString does not replace %team%, so the caller has to.
     */
    NO_TEAM("No-Team", "&cThere is no team named &7%team%&c.");

    private String path;
    private String def;

    Language(String path, String def) {
        this.path = path;
        this.def = def;
    }

    public String getPath() {
        return path;
    }

    public String getDefault() {
        return def;
    }
}
