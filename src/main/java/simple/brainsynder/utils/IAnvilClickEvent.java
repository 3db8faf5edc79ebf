/*
 * Callback that AnvilMaker calls with each click on a filled anvil slot.
 */
package simple.brainsynder.utils;

public interface IAnvilClickEvent {
    void onAnvilClick(AnvilClickEvent event);
}
