/*
 * Public-field holder for a start page image string and a boolean flag for it; the flag defaults
 * to false.
 */
package com.velridor.model;

public class ImageLoadModel {

	public String StratPageImg;

	public boolean IsStartPageImg;

	public String getStratPageImg() {
		return StratPageImg;
	}

	public boolean isIsStartPageImg() {
		return IsStartPageImg;
	}

	public void setStratPageImg(String stratPageImg) {
		StratPageImg = stratPageImg;
	}

	public void setIsStartPageImg(boolean isStartPageImg) {
		IsStartPageImg = isStartPageImg;
	}

	/**
	 * With both fields unset this prints ImageLoadModel [StratPageImg=null, IsStartPageImg=false].
	 */
	@Override
	public String toString() {
		return "ImageLoadModel [StratPageImg=" + StratPageImg + ", IsStartPageImg=" + IsStartPageImg + "]";
	}

}
