package simple.brainsynder.utils;

import org.bukkit.inventory.ItemStack;

/**
 * One click in an anvil GUI. getName is the name typed into the anvil, as the output item carries
 * it. The handler decides whether the click is cancelled and whether the GUI closes and stops
 * listening.
 */
public class AnvilClickEvent {
    private AnvilSlot slot;
    private ItemStack outputItem;
    private String name;
    private boolean canceled = true;
    private boolean willClose = true;
    private boolean willDestroy = true;

    public AnvilClickEvent(AnvilSlot slot, ItemStack outputItem, String name) {
        this.slot = slot;
        this.outputItem = outputItem;
        this.name = name;
    }

    public AnvilSlot getSlot() {
        return slot;
    }

    public ItemStack getOutputItem() {
        return outputItem;
    }

    public String getName() {
        return name;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public boolean getWillClose() {
        return willClose;
    }

    public void setWillClose(boolean willClose) {
        this.willClose = willClose;
    }

    public boolean getWillDestroy() {
        return willDestroy;
    }

    public void setWillDestroy(boolean willDestroy) {
        this.willDestroy = willDestroy;
    }
}
