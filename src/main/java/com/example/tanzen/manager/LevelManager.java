/*
 * Reads a level description from an XML asset into a list of Child records giving each piece's
 * type, position, size, rotation and flip. Two loaders are registered on an AndEngine LevelLoader:
 * the level element starts a new list and each child element appends one record in document order.
 */
package com.example.tanzen.manager;

import com.example.tanzen.MainActivity;
import com.example.tanzen.parsing.Child;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.util.SAXUtils;
import org.andengine.util.debug.Debug;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.xml.sax.Attributes;

public class LevelManager {

	private ArrayList<Child> childList;
	private MainActivity mainActivity;

	public LevelManager(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	public ArrayList<Child> loadLevel(String levelData) {
		final LevelLoader levelLoader = new LevelLoader();
		levelLoader.registerEntityLoader("level", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(String pEntityName, Attributes pAttributes) {
				childList = new ArrayList<>();
				// Both loaders only collect data, so no entity is returned to the loader.
				return null;
			}
		});

		levelLoader.registerEntityLoader("child", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(String pEntityName, Attributes pAttributes) {
				Child child = new Child();
				// Missing attributes fall back to defaults; a child element with only type a and x
				// 10 gives type a, x 10, every other number 0 and flipped false.
				child.setType(SAXUtils.getAttribute(pAttributes, "type", ""));
				child.setX(SAXUtils.getFloatAttribute(pAttributes, "x", 0));
				child.setY(SAXUtils.getFloatAttribute(pAttributes, "y", 0));
				child.setWidth(SAXUtils.getFloatAttribute(pAttributes,	"width", 0));
				child.setHeight(SAXUtils.getFloatAttribute(pAttributes,	"height", 0));
				child.setRotation(SAXUtils.getFloatAttribute(pAttributes,
						"rotation", 0));
				child.setFlipped(
						SAXUtils.getBooleanAttribute(pAttributes, "flipped",
								false));
				childList.add(child);
				return null;
			}
		});

		try {
			levelLoader.loadLevelFromAsset(mainActivity.getAssets(), levelData);
		} catch (final IOException e) {
			// The error is only logged; if reading fails before a level element is seen, the
			// result is the list from an earlier call, or null if there was none.
			Debug.e(e);
		}
		return childList;
	}
}
