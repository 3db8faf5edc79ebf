package simple.brainsynder.nms;

/**
 * An anvil window for one player, whose clicks go to an IAnvilClickEvent.
 */
public interface IAnvilGUI {
    void open();
}
