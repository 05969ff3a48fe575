/*
 * Saves and restores the sign handler's list of MCSignData objects with Java serialization in a
 * file under the plugins folder. Serialize writes an int count followed by each sign; Deserialize
 * reads the count, then that many objects, and appends them to the same list. That list is reached
 * through plugin.signEvent, read at construction, so that field must be set first.
 */
package me.jordan.mobcatcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MCSignPersister {
    MobCatcher plugin;
    MCSign signHandler;

    public MCSignPersister (MobCatcher instance) {
        plugin = instance;
        signHandler = plugin.signEvent;
    }

    public void Serialize () {
        File saveFile = new File ("plugins" + File.separator + "MobCatcher" + File.separator + "signData.dat");
        if (!saveFile.exists()) {
            try {
                // Creates only the last directory level; if the plugins folder is absent,
                // createNewFile throws and the trace is printed.
                new File ("plugins" + File.separator + "MobCatcher").mkdir();
                saveFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            FileOutputStream fostream = new FileOutputStream ("plugins" + File.separator + "MobCatcher" + File.separator + "signData.dat");

            ObjectOutputStream oostream = new ObjectOutputStream (fostream);

            // The count goes first so Deserialize knows how many readObject calls to make; with no
            // signs the file holds only this int.
            oostream.writeInt (signHandler.signList.size());

            //Assuming we have signs to Serialize
            if (signHandler.signList.isEmpty()) {
                plugin.LogMessage ("No signs to save...");
                oostream.close();
            } else {
                
                try {
                    for (MCSignData sign : signHandler.signList) {
                        oostream.writeObject (sign);
                    }
                    plugin.LogMessage ("Signs successfully serialized");
                }
                catch (Exception e) {
                    // A failure partway leaves the count written but fewer objects after it.
                    plugin.LogMessage ("serialization unsuccessful");
                }
                oostream.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void Deserialize () {
        File saveFile = new File ("plugins" + File.separator + "MobCatcher" + File.separator + "signData.dat");
        boolean exists = saveFile.exists();

        if (exists) {
            FileInputStream fistream = null;
            ObjectInputStream oistream = null;
            try {

                fistream = new FileInputStream ("plugins" + File.separator + "MobCatcher" + File.separator + "signData.dat");
                oistream = new ObjectInputStream (fistream);

                //Read the # of records stored in file (First position of file always an int);
                Integer recordCount = oistream.readInt();
                
                plugin.LogMessage ("Loading " + recordCount + " protection sign(s)");
                
                // Signs are appended without clearing the list; a count of 3 means three
                // readObject calls.
                for (int i = 0; i < recordCount; i++) {

                    //Read a sign and add it to the sign list
                    MCSignData sign = (MCSignData) oistream.readObject();
                    signHandler.signList.add (sign);
                }
            }
            catch (FileNotFoundException e) {
                plugin.LogMessage ("Could not locate data file... ");
                e.printStackTrace();
            }
            catch (IOException e) {
                // Any IOException lands here, including a file with fewer objects than its count;
                // signs read before that stay in the list.
                plugin.LogMessage ("signData File is Empty");
            }
            catch (ClassNotFoundException e) {
                plugin.LogMessage ("Could not find class to load");
            }
            finally {
                try {
                    if (oistream != null) {
                        // Closing the object stream also closes the file stream beneath it, so one
                        // close is enough.
                        oistream.close();
                    } else if (fistream != null) {
                        fistream.close();
                    }
                } catch (IOException e) {
                    plugin.LogMessage ("Error while trying to close input stream");
                }
            }
        }
    }

}
