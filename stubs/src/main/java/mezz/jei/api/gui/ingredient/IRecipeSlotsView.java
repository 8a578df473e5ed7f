// Stand-in for JEI's IRecipeSlotsView (JEI is not available here).
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {}
