// Stand-in for the Baidu map SDK's MKSuggestionResult: suggestion result; never requested by the app.
package com.baidu.mapapi.search;

public class MKSuggestionResult {
}
