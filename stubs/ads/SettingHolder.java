// Stand-in for a Mobile Ads SDK setting with an int value.
package ads;

public class SettingHolder {
    public final int value;

    public SettingHolder(int value) {
        this.value = value;
    }
}
