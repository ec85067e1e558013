/*
 * Serializable wrapper around one list; serializing an instance succeeds only if each element in
 * the list is itself serializable.
 */
package com.velridor.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BussMoreActivity implements Serializable
{
    public ArrayList<ReturnGetListXiangGuanADCondition> ListXiangGuanModel;

	public ArrayList<ReturnGetListXiangGuanADCondition> getListXiangGuanModel()
	{
		return ListXiangGuanModel;
	}

	/**
	 * Stores the given list reference without copying, so later changes made through either
	 * reference show in both.
	 */
	public void setListXiangGuanModel(
			ArrayList<ReturnGetListXiangGuanADCondition> listXiangGuanModel)
	{
		ListXiangGuanModel = listXiangGuanModel;
	}
	
	
}
