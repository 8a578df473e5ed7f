// Stand-in for JEI's IFocusGroup (JEI is not available here).
package mezz.jei.api.recipe;

public interface IFocusGroup {}
