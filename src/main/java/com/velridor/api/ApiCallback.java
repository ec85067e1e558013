/*
 * Receives the parsed outcome of a request, or a bare error signal.
 */
package com.velridor.api;

import com.velridor.model.OutPutParamer;

public interface ApiCallback {
  void onResult(OutPutParamer paramer);

  void onError();
}
