/*
 * Holds a menu tag's numeric id and its background and text color strings. These are filled either
 * directly or from a JSON object with optional "background_color" and "text_color" keys. Tags
 * order by id so they can be sorted.
 */
package calneno.qr;

import com.example.utils.DLog;
import com.example.utils.Utils;

import org.json.JSONObject;

public class MenuTag implements Comparable<MenuTag> {

	private int tagID;
	private String backGroundColor;
	private String textColor;

	public MenuTag() {
		this.tagID = 0;
		this.backGroundColor = "";
		this.textColor = "";
	}

	/**
	 * Fields start at defaults before parsing, so an exception part way through is only logged and
	 * leaves any unset fields at 0 or empty. An absent key also leaves that color empty.
	 */
	public MenuTag(String tagID, JSONObject jsonObject) {
		this.tagID = 0;
		this.backGroundColor = "";
		this.textColor = "";

		try {
			setTagID(Utils.getInt(tagID));
			if(jsonObject.has("background_color")) {
				setBackGroundColor(jsonObject.get("background_color").toString());
			}
			if(jsonObject.has("text_color")) {
				setTextColor(jsonObject.get("text_color").toString());
			}
		} catch (Exception e) {
			DLog.e("MenuTag", e.getMessage()+"");
		}
	}
	

	
	/**
	 * Assigns the values as given, skipping the Utils normalization that the setters apply.
	 */
	public MenuTag(int tagID, String backGroundColor, String textColor) {
		this.tagID = tagID;
		this.backGroundColor = backGroundColor;
		this.textColor = textColor;
	}

	public int getTagID() {
		return tagID;
	}

	public void setTagID(int tagID) {
		this.tagID = Utils.validIntToUn1(tagID);
	}

	public String getBackGroundColor() {
		return backGroundColor;
	}

	public void setBackGroundColor(String backGroundColor) {
		this.backGroundColor = Utils.validStringToEmpty(backGroundColor);
	}

	public String getTextColor() {
		return textColor;
	}

	public void setTextColor(String textColor) {
		this.textColor = Utils.validStringToEmpty(textColor);
	}

	@Override
	public String toString() {
		return "MenuTag [backGroundColor=" + backGroundColor + ", textColor="
				+ textColor + "]";
	}

	@Override
	public int compareTo(MenuTag another) {
		if(this.getTagID() == another.getTagID()) {
			return 0;
		} else if(this.getTagID() > another.getTagID()) {
			return 1;
		} 
		
		return -1;
	}


}
