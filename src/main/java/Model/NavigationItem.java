package Model;

public class NavigationItem {
    public String title;
    public int icon;
    public boolean isHeader;
    public int counter;
    public boolean isVisible = true;
    /**
     * Fields initialise in declaration order, so this reads isVisible as true and checked starts
     * false, until a constructor sets it.
     */
    public boolean checked = !isVisible;


    public NavigationItem(String title, int icon, boolean isHeader, int counter, boolean checked) {
        this.title = title;
        this.icon = icon;
        this.isHeader = isHeader;
        this.counter = counter;
        this.checked = checked;
    }

    public NavigationItem(String title, int icon, boolean isHeader) {
        this(title, icon, isHeader, 0,true);
    }

    public NavigationItem(String title, int icon) {
        this(title, icon, false);
    }
}
