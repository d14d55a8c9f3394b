/*
 * Holds a social login user built either from a Facebook GraphUser plus access token or from a
 * Weibo Bundle. The Facebook constructor fills profile fields from the graph map. The Bundle
 * constructor fills only uid, token and nickname, using fallbacks when keys are missing.
 * getAllStoredValues reads every declared field by reflection, so adding a field changes what it
 * returns.
 */
package com.lorvinix.lorvinix.domain;

import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.model.GraphUser;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SNSAuthUser implements Serializable
{

	private String token;
	private String provider;
	private String provider_uid;
	private String nickname;
	private String email;
	private String bio;
	private String link;
	private String realname;
	private String location;
	private String profile_image_url;

	private String first_name;
	private String last_name;
	private String gender;
	private String locale;
	private String timezone;
	private String verified;
	private String birthday;

	// Facebook extra
	private String fb_access_token;

	public SNSAuthUser(final GraphUser graphUser, String accessToken)
	{
		this.provider = "facebook";

		this.fb_access_token = accessToken;
		this.token = accessToken;
		this.provider_uid = graphUser.getId();

		this.email = (String) graphUser.asMap().get("email");
		this.nickname = graphUser.getName();

		this.first_name = graphUser.getFirstName();
		this.last_name = graphUser.getLastName();
		this.gender = (String) graphUser.asMap().get("gender");
		this.locale = (String) graphUser.asMap().get("locale");
		// String.valueOf turns a missing key into the text "null" rather than a null field, so
		// these two fields are always included by getAllStoredValues.
		this.timezone = String.valueOf(graphUser.asMap().get("timezone"));
		this.verified = String.valueOf(graphUser.asMap().get("verified"));
	}

	public SNSAuthUser(Bundle bundle)
	{
		this.provider = "weibo";

		this.provider_uid = getString(bundle, "uid", "");
		this.token = getString(bundle, "access_token", "");
		this.nickname = getString(bundle, "userName", "SV User");
	}

	private String getString(Bundle bundle, String key, String defaultValue)
	{
		// Falls back to defaultValue when the bundle is null or the key is absent; for example, a
		// missing "userName" yields "SV User".
		return (bundle != null) ? bundle.getString(key) != null ? bundle.getString(key) : defaultValue : defaultValue;
	}

	public boolean isTokenValid()
	{
		return !TextUtils.isEmpty(token);
	}

	public String getToken()
	{
		return token;
	}

	public String getProvider_uid()
	{
		return provider_uid;
	}

	public String getProvider()
	{
		return this.provider;
	}

	public List<NameValuePair> getAllStoredValues()
	{
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		// getDeclaredFields lists only this class's own fields. Each non-null field is cast to
		// String, so every field must stay a String.
		for (Field f : this.getClass().getDeclaredFields())
		{
			f.setAccessible(true);
			try
			{
				if (f.get(this) != null)
				{
					nameValuePairs.add(new BasicNameValuePair(f.getName(), (String) f.get(this)));
				}
			}
			catch (IllegalAccessException e1)
			{
				e1.printStackTrace();
			}
		}
		return nameValuePairs;
	}

	public boolean isEmailEmpty()
	{
		return TextUtils.isEmpty(email);
	}

	public void setEmail(String email)
	{
		this.email = email;
	}
}
