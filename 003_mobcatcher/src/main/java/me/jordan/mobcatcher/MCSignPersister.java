/*
 * Saves and loads MCSign's signList in plugins/MobCatcher/signData.dat, resolved against the
 * working directory. The file holds an int count followed by that many serialized MCSignData
 * objects. Serialize overwrites it, and Deserialize appends what it reads to signList without
 * clearing the set first.
 */
package me.jordan.mobcatcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MCSignPersister
{
	MobCatcher plugin;
	MCSign signHandler;
	
	public MCSignPersister(MobCatcher instance)
	{
		this.plugin = instance;
		// The sign handler is captured once, so plugin.SignEvent must already be set when this
		// persister is constructed.
		this.signHandler = plugin.SignEvent;
	}
/*******************************************************************************************************************************
* Serialization method. Saves the signData to disk.
* If there is no signData file in the plugins/MobCatcher directory, it will create one before writing.
*******************************************************************************************************************************/
	public void Serialize()
	{
		File saveFile = new File("plugins" + File.separator + "MobCatcher" + File.separator + "signData.dat");
		if(!saveFile.exists())
		{
			try
			{
				new File("plugins" + File.separator + "MobCatcher").mkdir();
				saveFile.createNewFile();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}

		try
		{
			// Opening the stream truncates any existing file, so each save replaces the previous
			// contents entirely.
			FileOutputStream fostream = new FileOutputStream("plugins" + File.separator + "MobCatcher" + File.separator + "signData.dat");
			ObjectOutputStream oostream = new ObjectOutputStream(fostream);

			// The count is written even when the set is empty. A later load then reads 0 and adds
			// nothing.
			oostream.writeInt(signHandler.signList.size());
			if (signHandler.signList.isEmpty())
			{
				this.plugin.LogMessage("No signs to save...");
				oostream.close();
			}
			else
			{
				try 
				{
					for(MCSignData s : signHandler.signList)
					{
						oostream.writeObject(s);
					}
					plugin.LogMessage("Signs successfully serialized");
				}
				catch (Exception e)
				{
					plugin.LogMessage("serialization unsuccessful");
				}
	    	
				oostream.close();
			}
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	
	}
	
/*******************************************************************************************************************************
* de-Serialization method. Loads the signData from disk.
* Looks for a signData file in the plugins/MobCatcher directory. If there is no file, no signData is loaded.
*******************************************************************************************************************************/
	public void Deserialize()
	{	
		File saveFile = new File("plugins" + File.separator + "MobCatcher" + File.separator + "signData.dat");
		boolean exists = saveFile.exists();
		if(exists)
		{
			FileInputStream fistream = null;
			ObjectInputStream oistream = null; 
			
			try
			{
				fistream = new FileInputStream("plugins" + File.separator + "MobCatcher" + File.separator + "signData.dat");
				oistream = new ObjectInputStream(fistream);
				
				// The loop trusts this count. If fewer objects follow, readObject reaches the end
				// of the stream and the IOException branch ends loading, keeping the signs read so
				// far.
				Integer recordCount = oistream.readInt();

				plugin.LogMessage("Loading " + recordCount + " protection sign(s)"); 
				for (int i = 0; i < recordCount; i++) 
				{
					MCSignData s = (MCSignData) oistream.readObject();
					signHandler.signList.add(s);
				}		
			}
			catch(FileNotFoundException e)
			{
				plugin.LogMessage("Could not locate data file... ");
				e.printStackTrace();
        	}
			catch(IOException e)
			{
				// This is also reached for a zero-length file, because the ObjectInputStream
				// constructor cannot read a stream header from it.
				plugin.LogMessage("signData File is Empty"); //stops erroring out
        	}
			catch(ClassNotFoundException e)
			{
				plugin.LogMessage("Could not find class to load");
			}
			finally
			{
				try
				{
					// Closing the object stream also closes the file stream beneath it. The file
					// stream is closed directly only when the object stream was never built.
					if (oistream != null)
						oistream.close();
					else if (fistream != null)
						fistream.close();
				}
				catch(IOException e)
				{
					plugin.LogMessage("Error while trying to close input stream");
				}
			}
		}
	}

}
