/*
 * Wraps one block so its type and legacy data byte can be staged with the setters, written with
 * placeNewBlock, and put back with placeOldBlock.
 */
package simple.brainsynder.api;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

public class BlockChangerAPI {
    private Material material;
    private byte data;
    private Block block;
    // Snapshot of the block as it was before any change
    private BlockState oldBlock;
    
    /**
     * Staged values start as the block's current ones, so placeNewBlock before any setter rewrites
     * the same block.
     */
    public BlockChangerAPI(Block block) {
        this.block = block;
        this.oldBlock = block.getState();
        this.material = block.getType();
        this.data = block.getData();
    }
    
    public void setMaterial(Material material){
        this.material = material;
    }
    
    public void setData(byte data){
        this.data = data;
    }
    
    public void placeNewBlock(){
        block.setType(material);
        block.setData(data);
    }
    
    public void placeOldBlock(){
        block.setType(oldBlock.getType());
        block.setData(oldBlock.getRawData());
    }
}
