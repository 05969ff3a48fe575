/*
 * Saves the plugin's captureEvent egg ID and mob list to plugins/MobCatcher/mobData.dat with Java
 * object serialization, and loads them back. Serialize writes an int count (mobs plus one for the
 * egg ID), then the egg ID, then each MCMobData record. Deserialize reads them in that same order.
 */
package me.jordan.mobcatcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MCMobPersister {
	
	MobCatcher plugin;
	MCCaptureEvent mobHandler;
	
	public MCMobPersister(MobCatcher instance) {
		plugin = instance;
		// mobHandler is read from plugin.captureEvent once, here, so that field must already be
		// set when this object is built.
		this.mobHandler = plugin.captureEvent;
	}

	/**
	 * Serialize
	 * Save mob data to disk
	 */
	public void Serialize() {
		//Save file in the plugin's directory
		File file = new File("plugins" + File.separator + "MobCatcher" + File.separator + "mobData.dat");
		boolean fileExists = file.exists();
		if (!fileExists) {
			try {
				File directory = new File("plugins" + File.separator + "MobCatcher");
				directory.mkdir();
				file.createNewFile();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
		FileOutputStream fostream;
		try {
			fostream = new FileOutputStream("plugins" + File.separator + "MobCatcher" + File.separator + "mobData.dat");
			ObjectOutputStream oostream = new ObjectOutputStream(fostream);
			// The count includes the egg ID entry, so three mobs are written as 4 and Deserialize
			// reads 4 - 1 = 3 records.
			oostream.writeInt(mobHandler.mobList.size()+1);
			try {
				// writeObject boxes the int eggID to an Integer, which Deserialize casts back.
				oostream.writeObject(plugin.captureEvent.eggID);
			} catch (Exception e) {}
			if (!mobHandler.mobList.isEmpty()) {
				boolean failed = false;
				for (MCMobData t: mobHandler.mobList) {
					try {
						oostream.writeObject(t);
					} catch (Exception e) {
						plugin.LogMessage("Serialization unsuccessful");
						failed = true;
					}
				}
				if (!failed) plugin.LogMessage("Mob data successfully serialized");
			} 
			else {
				plugin.LogMessage("No mob data to save...");
			}
			oostream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deserialize
	 * Load mob data from disk
	 */
	public void Deserialize() {
		File file = new File("plugins" + File.separator + "MobCatcher" + File.separator + "mobData.dat");
		boolean fileExists = file.exists();
		if (fileExists) {
			FileInputStream fistream = null;
			ObjectInputStream oistream = null;
			try {
				fistream = new FileInputStream("plugins" + File.separator + "MobCatcher" + File.separator + "mobData.dat");
				oistream = new ObjectInputStream(fistream);
				//read amount of entries to load, including the egg ID entry
				Integer c = oistream.readInt();
				// A count of 1 means only the egg ID was saved.
				if (c == 1) {
					plugin.LogMessage("MobData File is Empty");
				} else {
					int mobAmount = c-1;
					plugin.LogMessage("Loading " + mobAmount + " mob data");
				}
				int ID = (Integer) oistream.readObject();
				plugin.captureEvent.eggID = ID;
				// Records are appended to the current mobList, not replacing it. For example, c =
				// 4 reads 3 mobs.
				for (int i = 0; i < c - 1; i++) {
					MCMobData mobEntry = (MCMobData) oistream.readObject();
					mobHandler.mobList.add(mobEntry);
				}
			} 
			catch (FileNotFoundException e) {
				plugin.LogMessage("Could not locate data file... ");
				e.printStackTrace();
			} 
			catch (IOException e) {
				// An empty file, such as one made by createNewFile in Serialize, makes the
				// ObjectInputStream constructor throw EOFException, which lands here.
				plugin.LogMessage("MobData File is Empty");
			} 
			catch (ClassNotFoundException e) {
				plugin.LogMessage("Could not find class to load");
			}
			finally {
				try {
					// Closing the object stream also closes the file stream beneath it. The file
					// stream is closed directly only when the object stream was never built.
					if (oistream != null) {
						oistream.close();
					} else if (fistream != null) {
						fistream.close();
					}
				} catch (IOException e) {
					plugin.LogMessage("Error while trying to close input stream");
				}
			}
		}
	}
	
}
