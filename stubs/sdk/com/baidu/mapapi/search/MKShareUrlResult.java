// Stand-in for the Baidu map SDK's MKShareUrlResult: share URL result; never requested by the app.
package com.baidu.mapapi.search;

public class MKShareUrlResult {
}
