// Stand-in for JEI's IJeiHelpers (JEI is not available here).
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
