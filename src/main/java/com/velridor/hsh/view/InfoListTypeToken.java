/*
 * A Gson TypeToken that captures List of ADInfoModelForList for parsing the search reply; the
 * parent handler is only stored.
 */
package com.velridor.hsh.view;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.ADInfoModelForList;

import java.util.List;

final class InfoListTypeToken extends TypeToken<List<ADInfoModelForList>>
{
	final InfoListHandler parent;

	InfoListTypeToken(final InfoListHandler activityListHandler)
	{
		this.parent = activityListHandler;
	}
}
