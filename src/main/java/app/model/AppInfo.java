/*
 * Plain data holder whose fields are all public, so they can be read or written directly.
 */
package app.model;

/**
 * Each of the 15 fields has a setter. Only packageName, description, url, version and level also
 * have getters; the other fields are read directly.
 */
public class AppInfo {
    public String name;
    public String title;
    public String signature;
    public String tag;
    public String summary;
    public String packageName;
    public String extra;

    public String source;
    public String iconUrl;
    /**
     * An int field, so it reads 0 until setVersion is called.
     */
    public int version;
    public String label;
    public String description;
    public String url;
    /**
     * Reads 0 until setLevel is called.
     */
    public int level;
    public String address;

    public String getPackageName() {
        return packageName;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public int getLevel() {
        return level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
