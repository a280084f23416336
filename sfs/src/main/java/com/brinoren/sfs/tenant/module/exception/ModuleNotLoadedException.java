/*
 * Checked exception for a module that is not loaded. It keeps the module's SfsModuleSignature so
 * callers can read the module and class names back.
 */
package com.brinoren.sfs.tenant.module.exception;

import com.brinoren.sfs.tenant.module.SfsModuleSignature;

public class ModuleNotLoadedException extends Exception {
	private static final String message = "Module is not Loaded.";
	private SfsModuleSignature moduleSignature;
	
	
	
	public ModuleNotLoadedException(SfsModuleSignature moduleSignature) {
		super(createExceptionMessage(moduleSignature));
		this.moduleSignature = moduleSignature;
	}
   
    
    /**
     * Builds, for example, "Module is not Loaded. Name=[X], Class=[Y]". If reading the signature
     * throws, as with a null signature, the message becomes empty instead of the construction
     * failing.
     */
    private final static String createExceptionMessage(SfsModuleSignature moduleSignature){
    	String parentMessage = message;
    	try {
    		parentMessage += " Name=[" + moduleSignature.getModleName() + "]" + ", Class=[" + moduleSignature.getClassName() + "]" ;
    	}catch(Exception e) {
    		e.printStackTrace();
    		parentMessage = "";
    	}
		
		return parentMessage;
    }
    
    
    public String getModuleName(){
    	return moduleSignature.getModleName();
    	
    }   
    public String getClassName(){
    	return moduleSignature.getClassName();    	
    }
    
    
    public static void Throw(SfsModuleSignature moduleSignature) throws ModuleNotLoadedException  {
    	throw new ModuleNotLoadedException(moduleSignature);
    }
    
   
}
