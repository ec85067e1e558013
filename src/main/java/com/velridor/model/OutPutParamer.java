/*
 * Result wrapper for an API call: a success flag, error code, description, list string and record
 * count. Every value is stored as given except success, which setSuccess derives from text.
 */
package com.velridor.model;

/** 基础 公共结果输出参数类 */
/** 封装 API 接口返回的多组返回参数 */
public class OutPutParamer
{
	/** 结果成功标志 */
	private boolean success;

	/** 错误编号 */
	private String errorCode;

	/** 描述信息 */
	private String des;

	/** 加密字符串结果 */
	private String encrylist;

	/** 总记录数 */
	private String recordcount;

	public String getDes()
	{
		return des;
	}

	public String getEncryList()
	{
		return encrylist;
	}

	public String getErrorCode()
	{
		return errorCode;
	}

	public String getRecordCount()
	{
		return recordcount;
	}

	public boolean getSuccess()
	{
		return success;
	}

	public void setDes(String des)
	{
		this.des = des;
	}

	public void setEncryList(String encrylist)
	{
		this.encrylist = encrylist;
	}

	public void setErrorCode(String errorCode)
	{
		this.errorCode = errorCode;
	}

	public void setRecordCount(String recordcount)
	{
		this.recordcount = recordcount;
	}

	/**
	 * Lower-cases the text and then matches "true", so "True" or "TRUE" give true, while "1",
	 * "yes" or " true" give false. A null argument throws NullPointerException from toLowerCase.
	 */
	public void setSuccess(String issuccess)
	{
		if (issuccess.toLowerCase().equals("true"))
		{
			this.success = true;
		}
		else
		{
			this.success = false;
		}
	}

	@Override
	public String toString()
	{
		return "OutPutParamer [success=" + success + ", errorCode=" + errorCode + ", des=" + des + ", encrylist="
				+ encrylist + ", recordcount=" + recordcount + "]";
	}

}
