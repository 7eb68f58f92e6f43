/*
 * Static factories that each build one Bukkit ItemStack with a display name and, by variant, a
 * one-line lore, a skull owner or a leather dye colour. Every method follows the same order:
 * create the stack, fetch its meta, change the meta, then write it back with setItemMeta, because
 * Bukkit returns a copy of the meta and edits to that copy alone do not reach the stack.
 */
package utils;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemUtil {	
	
    /**
     * The int shrt is cast to short for the stack's data value, so values outside the short range
     * wrap: 70000 becomes 4464.
     */
    public static ItemStack createItem(String dname, Material mat, int anzahl, int shrt) {
        ItemStack IS = new ItemStack(mat, anzahl, (short) shrt);
        ItemMeta ISMeta = IS.getItemMeta();
        ISMeta.setDisplayName(dname);
        IS.setItemMeta(ISMeta);
        return IS;
    }
    
    public static ItemStack createItemWithLore(String dname, Material mat, String lore, int anzahl, int shrt) {
    	ArrayList<String> ISLore = new ArrayList<>();
        ItemStack IS = new ItemStack(mat, anzahl, (short) shrt);
        ItemMeta ISMeta = IS.getItemMeta();
        ISMeta.setDisplayName(dname);
        // The lore list always holds exactly this one entry.
        ISLore.add(lore);
        ISMeta.setLore(ISLore);
        IS.setItemMeta(ISMeta);
        return IS;
    }
    
    public static ItemStack createSkullItem(String dname, Material mat, int anzahl, int shrt, String headowner) {
        ItemStack IS = new ItemStack(mat, anzahl, (short) shrt);
        // The cast needs mat to be a material whose meta is SkullMeta; any other material throws
        // ClassCastException here.
        SkullMeta ISMeta = (SkullMeta) IS.getItemMeta();
        ISMeta.setDisplayName(dname);
        // Colour codes are stripped from the owner name first, so "§aSteve" sets the owner
        // "Steve".
        ISMeta.setOwner(ChatColor.stripColor(headowner));
        IS.setItemMeta(ISMeta);
        return IS;
    }
    
    public static ItemStack createSkullItemWithLore(String dname, Material mat, int anzahl, int shrt, String lore, String headowner) {
    	ArrayList<String> ISLore = new ArrayList<>();
        ItemStack IS = new ItemStack(mat, anzahl, (short) shrt);
        SkullMeta ISMeta = (SkullMeta) IS.getItemMeta();
        ISMeta.setDisplayName(dname);
        ISMeta.setOwner(ChatColor.stripColor(headowner));
        ISLore.add(lore);
        ISMeta.setLore(ISLore);        
        IS.setItemMeta(ISMeta);
        return IS;
    }
    
    public static ItemStack createLeatherArmorItem(String dname, Material mat, int anzahl, int shrt, int red, int green, int blue) {
        ItemStack IS = new ItemStack(mat, anzahl, (short) shrt);
        LeatherArmorMeta ISMeta = (LeatherArmorMeta) IS.getItemMeta();
        // Color.fromRGB rejects components outside 0 to 255 with IllegalArgumentException, so red
        // 256 fails before the name is set.
        ISMeta.setColor(Color.fromRGB(red, green, blue));
        ISMeta.setDisplayName(dname);
        IS.setItemMeta(ISMeta);
        return IS;
    }
    
    public static ItemStack createLeatherArmorItemWithLore(String dname, Material mat, String lore, int anzahl, int shrt, int red, int green, int blue) {
    	ArrayList<String> ISLore = new ArrayList<>();
        ItemStack IS = new ItemStack(mat, anzahl, (short) shrt);
        LeatherArmorMeta ISMeta = (LeatherArmorMeta) IS.getItemMeta();
        ISMeta.setColor(Color.fromRGB(red, green, blue));
        ISMeta.setDisplayName(dname);
        ISLore.add(lore);
        ISMeta.setLore(ISLore);
        IS.setItemMeta(ISMeta);
        return IS;
    }
}
