/*
 * A Gson TypeToken that captures ArrayList of ADInfoModelForShouCangList, so a list of favorites
 * keeps its element type when deserialized; the activity field is only stored.
 */
package com.velridor.hsh.view;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.ADInfoModelForShouCangList;

import java.util.ArrayList;

final class EnshrineListTypeToken extends TypeToken<ArrayList<ADInfoModelForShouCangList>>
{
	final EnshrineActivityList activity;

	EnshrineListTypeToken(final EnshrineActivityList enshrineActivityList)
	{
		this.activity = enshrineActivityList;
	}
}
