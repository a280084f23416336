/*
 * Keeps one shared registry of module instances, each built by reflection from an
 * SfsModuleSignature class name. load creates the instance, and putModuleMap stores it in three
 * collections that stay in step: a map from signature to instance, the signatures in load order,
 * and the subset of signatures whose module asks to appear in the menu. The query methods read
 * these collections directly.
 */
package com.brinoren.sfs.tenant.module;

import android.content.Context;

import com.brinoren.sfs.tenant.module.base.SfsBaseModule;
import com.brinoren.sfs.tenant.module.exception.ModuleNotLoadedException;

import java.util.ArrayList;
import java.util.HashMap;

public class SfsModuleManager {
    private static SfsModuleManager _instance = new SfsModuleManager();

    private HashMap<SfsModuleSignature, SfsBaseModule> loadedModuleMap = null;
    private ArrayList<SfsModuleSignature> loadedModuleSignatureList = null;
    private ArrayList<SfsModuleSignature> menuDisplayedModuleSignatureList = null;

    private SfsModuleManager(){
        loadedModuleMap = new HashMap<SfsModuleSignature, SfsBaseModule>();
        loadedModuleSignatureList = new ArrayList<SfsModuleSignature>();
        menuDisplayedModuleSignatureList = new ArrayList<SfsModuleSignature>();
    }

    public static SfsModuleManager getInstance(){
        return _instance;
    }

    private void putModuleMap(SfsModuleSignature signature, SfsBaseModule baseModule){
        // If there is the same signature, the original is deleted.
        if(loadedModuleMap.containsKey(signature)){
            // Removing first keeps each signature at most once per list, and a reloaded module
            // moves to the end: loading Account, News, then Account again gives the order News,
            // Account.
            loadedModuleSignatureList.remove(signature);
            menuDisplayedModuleSignatureList.remove(signature);
            loadedModuleMap.remove(signature);
        }

        loadedModuleMap.put(signature, baseModule);
        loadedModuleSignatureList.add(signature);
        // Only modules that are shown in the menu are added to the menu list
        if(baseModule.isShowMenu())
            menuDisplayedModuleSignatureList.add(signature);
    }

    /**
     * Any failure is printed and nothing is stored, such as a class name that cannot be found or a
     * class without a public no-argument constructor. A module loaded earlier under the same
     * signature stays in place.
     */
    public void load(SfsModuleSignature signature, Context context ) {
        try {
            // Create an instance from the Class name
            SfsBaseModule baseModule = (SfsBaseModule) Class.forName(signature.getClassName())
                    .getConstructor().newInstance();
            putModuleMap(signature, baseModule);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This getter and the list getters return the internal collections themselves, not copies, so
     * changes made by callers alter the registry.
     */
    public HashMap<SfsModuleSignature, ? extends SfsBaseModule> getLoadedModuleMap() {
        return loadedModuleMap;
    }

    public boolean isLoaded(SfsModuleSignature sfsModuleSignature){
        return loadedModuleMap.containsKey(sfsModuleSignature);
    }

    public void isLoadedWithException(SfsModuleSignature sfsModuleSignature) throws  ModuleNotLoadedException{
        if(isLoaded(sfsModuleSignature) == false)
            ModuleNotLoadedException.Throw(sfsModuleSignature);
    }

    public SfsBaseModule getModule(SfsModuleSignature sfsModuleSignature){
        return loadedModuleMap.get(sfsModuleSignature);
    }

    public ArrayList<SfsModuleSignature> getLoadedModuleSignatureList(){
        return loadedModuleSignatureList;
    }

    public SfsModuleSignature[] getLoadedModuleSignatureArray(){
        return getLoadedModuleSignatureList().toArray(new SfsModuleSignature[0]);
    }

    public ArrayList<SfsModuleSignature> getMenuDisplayedModuleSignatureList(){
        return menuDisplayedModuleSignatureList;
    }

}
