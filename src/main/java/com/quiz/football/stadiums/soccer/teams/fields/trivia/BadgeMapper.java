/*
 * Turns a question's badge attribute, a decimal string, into a drawable resource id for its
 * picture. The numbers 0 to 46 map one-to-one onto the m_0 to m_46 drawables through a plain
 * switch. Every other input falls back to the launcher icon, so the caller always gets a usable id
 * and never an exception.
 */
package com.quiz.football.stadiums.soccer.teams.fields.trivia;

public final class BadgeMapper {
  public static int getBadgeRes(String value) {
	  // Fallback that is returned whenever no case below matches.
	  int badge = R.drawable.ic_launcher;
	  int index = R.drawable.ic_launcher;
	  try{
		  // Integer.parseInt throws on null, empty or non-numeric text such as "7a", and on values
		  // outside int range, so all of these land in the catch.
		  index = Integer.parseInt(value);
	  } catch (Exception e) {
		  // Android app resource ids lie far above 46, so storing the launcher id here sends the
		  // switch to its default branch and the fallback badge.
		  index = R.drawable.ic_launcher;
	  }
	  // For example, "12" parses to 12 and yields m_12, while "47" or "-1" reaches default and
	  // keeps ic_launcher.
	  switch(index) {
	case 0:
		badge = R.drawable.m_0;
		break; 
	case 1:
		badge = R.drawable.m_1;
		break; 
	case 2:
		badge = R.drawable.m_2;
		break; 
	case 3:
		badge = R.drawable.m_3;
		break; 
	case 4:
		badge = R.drawable.m_4;
		break; 
	case 5:
		badge = R.drawable.m_5;
		break; 
	case 6:
		badge = R.drawable.m_6;
		break; 
	case 7:
		badge = R.drawable.m_7;
		break; 
	case 8:
		badge = R.drawable.m_8;
		break; 
	case 9:
		badge = R.drawable.m_9;
		break; 
	case 10:
		badge = R.drawable.m_10;
		break; 
	case 11:
		badge = R.drawable.m_11;
		break; 
	case 12:
		badge = R.drawable.m_12;
		break; 
	case 13:
		badge = R.drawable.m_13;
		break; 
	case 14:
		badge = R.drawable.m_14;
		break; 
	case 15:
		badge = R.drawable.m_15;
		break; 
	case 16:
		badge = R.drawable.m_16;
		break; 
	case 17:
		badge = R.drawable.m_17;
		break; 
	case 18:
		badge = R.drawable.m_18;
		break; 
	case 19:
		badge = R.drawable.m_19;
		break; 
	case 20:
		badge = R.drawable.m_20;
		break; 
	case 21:
		badge = R.drawable.m_21;
		break; 
	case 22:
		badge = R.drawable.m_22;
		break; 
	case 23:
		badge = R.drawable.m_23;
		break; 
	case 24:
		badge = R.drawable.m_24;
		break; 
	case 25:
		badge = R.drawable.m_25;
		break; 
	case 26:
		badge = R.drawable.m_26;
		break; 
	case 27:
		badge = R.drawable.m_27;
		break; 
	case 28:
		badge = R.drawable.m_28;
		break; 
	case 29:
		badge = R.drawable.m_29;
		break; 
	case 30:
		badge = R.drawable.m_30;
		break; 
	case 31:
		badge = R.drawable.m_31;
		break; 
	case 32:
		badge = R.drawable.m_32;
		break; 
	case 33:
		badge = R.drawable.m_33;
		break; 
	case 34:
		badge = R.drawable.m_34;
		break; 
	case 35:
		badge = R.drawable.m_35;
		break; 
	case 36:
		badge = R.drawable.m_36;
		break; 
	case 37:
		badge = R.drawable.m_37;
		break; 
	case 38:
		badge = R.drawable.m_38;
		break; 
	case 39:
		badge = R.drawable.m_39;
		break; 
	case 40:
		badge = R.drawable.m_40;
		break; 
	case 41:
		badge = R.drawable.m_41;
		break; 
	case 42:
		badge = R.drawable.m_42;
		break; 
	case 43:
		badge = R.drawable.m_43;
		break; 
	case 44:
		badge = R.drawable.m_44;
		break; 
	case 45:
		badge = R.drawable.m_45;
		break; 
	case 46:
		badge = R.drawable.m_46;
		break; 
		default: 
			break;
}
	return badge;
}
}
