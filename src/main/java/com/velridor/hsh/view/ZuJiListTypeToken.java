/*
 * Gson type token for List<ZuJiModel>, used by BussCommentListHandler to parse the comment list;
 * the subclass keeps the generic type available at runtime.
 */
package com.velridor.hsh.view;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.ZuJiModel;

import java.util.List;

final class ZuJiListTypeToken extends TypeToken<List<ZuJiModel>> {
    final BussCommentListHandler owner;


    ZuJiListTypeToken(BussCommentListHandler busscommentlisthandler) {
        super();
        owner = busscommentlisthandler;
    }
}
