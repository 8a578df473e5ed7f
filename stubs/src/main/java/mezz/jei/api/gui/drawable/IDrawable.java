// Stand-in for JEI's IDrawable (JEI is not available here).
package mezz.jei.api.gui.drawable;

public interface IDrawable {
    int getWidth();
    int getHeight();
}
