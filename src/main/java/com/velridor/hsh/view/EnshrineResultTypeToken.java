/*
 * A Gson TypeToken that captures List of ADInfoModelForShouCangList, so parsing the favorites
 * reply keeps the element type; the parent callback is only stored.
 */
package com.velridor.hsh.view;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.ADInfoModelForShouCangList;

import java.util.List;

final class EnshrineResultTypeToken extends TypeToken<List<ADInfoModelForShouCangList>>
{
	final EnshrineLoadCallback parent;

	EnshrineResultTypeToken(final EnshrineLoadCallback enshrineLoadCallback)
	{
		this.parent = enshrineLoadCallback;
	}
}
