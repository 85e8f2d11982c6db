/*
 * Plain holder for one navigation drawer row: its index, displayed name, icon resource id and a
 * selected flag. HomeActivity fills position, name and icon. Position has a setter but no getter,
 * and selected starts false.
 */
package in.ind.envirocare.supervisor.ui.activity;

public class ItemMenu {

    private int position;
    private String menuItemName;
    private int resItemMenu;
    private boolean selected;

    public void setPosition(int position) {
        this.position = position;
    }

    public String getMenuItemName() {
        return menuItemName;
    }

    public void setMenuItemName(String menuItemName) {
        this.menuItemName = menuItemName;
    }

    public int getResItemMenu() {
        return resItemMenu;
    }

    public void setResItemMenu(int resItemMenu) {
        this.resItemMenu = resItemMenu;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
