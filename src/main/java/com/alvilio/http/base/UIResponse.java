package com.alvilio.http.base;

/**
 * What a request's parse() hands to HttpCallback.onHttpSuccess: the parsed data and, for paged
 * lists, the page size and the total row count.
 */
public class UIResponse {
	private Object data;
	private int pageSize;
	private int totalCount;

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * 总页数: the total count over the page size, rounded up.
	 */
	public int getTotalPage() {
		if (pageSize <= 0) {
			return 0;
		}
		return (totalCount + pageSize - 1) / pageSize;
	}
}
